/*
 * Binds a list of team members to rows of an Android list, one recycled row view per visible
 * member. Callers set the member list, a detail switch and two string flags, either at
 * construction or later through setData or setFlags. getView then shows or hides each part of the
 * row from that state and the member's fields: avatar, level badge, phone with copy and dial
 * buttons, order and standards marks, and activity and team-count lines. Copying writes the phone
 * to the clipboard and to shared preferences, and dialing opens the system dialer.
 */
package shop.xiaomaituan.mall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import shop.xiaomaituan.mall.R;
import shop.xiaomaituan.mall.bean.callback.MemberBean;
import shop.xiaomaituan.mall.utils.ImageLoader;
import shop.xiaomaituan.mall.utils.MallUtils;
import shop.xiaomaituan.mall.view.RoundImageView;

public class MemberListAdapter extends BaseAdapter {
    /**
     * Read on every getView and getCount call, so it must not be null once the adapter is
     * attached.
     */
    List<MemberBean.MemberListBean> members;
    private Context context;
    private ViewHolder holder;
    /**
     * Only the value 1 shows the team-count and last-active lines; any other value hides both.
     */
    private int showDetail;
    /**
     * Compared only against "1", so null, which is the value until setData or setFlags runs, hides
     * the dial button.
     */
    private String dialFlag;
    private String copyFlag;

    public MemberListAdapter(Context context, List<MemberBean.MemberListBean> members, int showDetail) {
        this.context = context;
        this.members = members;
        this.showDetail = showDetail;
    }

    /**
     * Replaces the list and all three switches, then calls notifyDataSetChanged so visible rows
     * are bound again with the new state.
     */
    public void setData(List<MemberBean.MemberListBean> members, int showDetail, String copyFlag, String dialFlag) {
        this.members = members;
        this.showDetail = showDetail;
        this.dialFlag = dialFlag;
        this.copyFlag = copyFlag;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated only when there is no view to recycle, and its view lookups are
        // cached in a ViewHolder stored as the view's tag. A recycled view reuses its tag instead.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_memberlv, null);
            holder.headImage = (RoundImageView) convertView.findViewById(R.id.riv_member_item);
            holder.callPhone = (TextView) convertView.findViewById(R.id.tv_callphone);
            holder.nickname = (TextView) convertView.findViewById(R.id.tv_member_nickname_item);
            holder.levelImage = (ImageView) convertView.findViewById(R.id.iv_member_vip_item);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_member_phone_item);
            holder.numberText = (TextView) convertView.findViewById(R.id.tv_member_number_item);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_member_time_item);
            holder.noPhoneText = (TextView) convertView.findViewById(R.id.tv_member_nophone_item);
            holder.vipNoPhone = (TextView) convertView.findViewById(R.id.tv_member_vip_nophone);
            holder.reachImage = (ImageView) convertView.findViewById(R.id.iv_member_vip_reach);
            holder.successImage = (ImageView) convertView.findViewById(R.id.iv_member_vip_success);
            holder.copyLayout = (LinearLayout) convertView.findViewById(R.id.ll_copytxt);
            holder.copyText = (TextView) convertView.findViewById(R.id.tv_copy);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The same icon serves as placeholder and error image, so a missing avatar looks the same
        // as one that is still loading.
        ImageLoader.loadImage(context, members.get(position).getHeadFace(), holder.headImage, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        // The badge is hidden when MallUtils.isZeroAmount accepts the level image value, and
        // loaded otherwise.
        if (MallUtils.isZeroAmount(members.get(position).getLevelImg())) {
            holder.levelImage.setVisibility(View.GONE);
        } else {
            holder.levelImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, members.get(position).getLevelImg(), holder.levelImage, R.mipmap.empty_null, R.mipmap.empty_null);

        }
        holder.nickname.setText(members.get(position).getNickName());
        // A phone equal to "0" or to the empty string counts as absent. Every phone-related view
        // is set in both branches, because a recycled row may still show the previous member's
        // state.
        if ("0".equals(members.get(position).getPhone()) || "".equals(members.get(position).getPhone())) {
            holder.noPhoneText.setVisibility(View.VISIBLE);
            holder.phoneText.setVisibility(View.GONE);
            holder.copyLayout.setVisibility(View.GONE);
            holder.callPhone.setVisibility(View.GONE);
        } else {
            holder.noPhoneText.setVisibility(View.GONE);
            holder.phoneText.setVisibility(View.VISIBLE);
            holder.copyLayout.setVisibility(View.VISIBLE);
            holder.phoneText.setText(members.get(position).getPhone());
            // The listener is set again on each bind, so a recycled row copies the phone of the
            // member at the current position rather than the one it was first built for.
            if ("1".equals(copyFlag)) {
                holder.copyText.setVisibility(View.VISIBLE);
                holder.copyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MallUtils.copyToClipboardSilently(context, members.get(position).getPhone());
                        ToastUtils.showShort("手机号复制成功");
                        // The phone is saved under "copyTxt" only when MallUtils.isValidString
                        // accepts it, but the clipboard copy and toast happen either way.
                        if (MallUtils.isValidString(members.get(position).getPhone())) {
                            SPUtils.getInstance().put("copyTxt", members.get(position).getPhone());
                        }
                    }
                });

            } else {
                holder.copyText.setVisibility(View.GONE);
            }
            if ("1".equals(dialFlag)) {
                holder.callPhone.setVisibility(View.VISIBLE);
                holder.callPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call. FLAG_ACTIVITY_NEW_TASK allows starting the activity from
                        // a context that is not an Activity.
                        Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + members.get(position).getPhone()));
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    }
                });
            } else {
                holder.callPhone.setVisibility(View.GONE);
            }

        }
        // An isOrder value of "1" shows the success mark, and an isStandards value of "1" shows
        // the reach mark. Anything else, including null, hides them.
        if ("1".equals(members.get(position).getIsOrder())) {
            holder.successImage.setVisibility(View.VISIBLE);
        } else {
            holder.successImage.setVisibility(View.GONE);

        }
        if ("1".equals(members.get(position).getIsStandards())) {
            holder.reachImage.setVisibility(View.VISIBLE);
        } else {
            holder.reachImage.setVisibility(View.GONE);
        }
        if (String.valueOf(members.get(position).getLastLoginTime()) == "") {
            holder.timeText.setText("最近活跃：未知");
        } else {
            String timeAgo = MallUtils.formatTimeAgo(String.valueOf(members.get(position).getLastLoginTime()));
            holder.timeText.setText("最近活跃：" + timeAgo);
        }
        // The count text is set on every bind, even when the showDetail check below hides it.
        holder.numberText.setText("团队会员:" + String.valueOf(members.get(position).getDirectMemberCount()));
        if (showDetail == 1) {
            holder.numberText.setVisibility(View.VISIBLE);
            holder.timeText.setVisibility(View.VISIBLE);
        } else {
            holder.numberText.setVisibility(View.GONE);
            holder.timeText.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Unlike setData, this does not call notifyDataSetChanged, so the new flags reach only rows
     * bound afterwards.
     */
    public void setFlags(String copyFlag, String dialFlag) {
        this.dialFlag = dialFlag;
        this.copyFlag = copyFlag;

    }

    /**
     * Holds the row's child views so each row's findViewById lookups run only once, when it is
     * inflated.
     */
    static class ViewHolder {
        RoundImageView headImage;
        ImageView levelImage;
        TextView nickname;
        TextView phoneText;
        TextView numberText;
        TextView noPhoneText;
        TextView timeText;
        TextView vipNoPhone;
        ImageView reachImage;
        ImageView successImage;
        LinearLayout copyLayout;
        TextView copyText;
        TextView callPhone;

    }


}
