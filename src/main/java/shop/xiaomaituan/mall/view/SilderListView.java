/*
 * A ListView whose rows, when they are SliderView instances, can be dragged sideways. On touch
 * down it records the start point and finds the SliderView under the finger. It also closes the
 * previously settled row if that row is still open and is not the one touched. Once a move passes
 * the touch slop and is more horizontal than vertical, the list cancels its own scrolling and
 * moves that row's scroll offset with the finger. On release it lets the row settle and remembers
 * it as the open row. Other gestures go through normal ListView handling.
 */
package shop.xiaomaituan.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * 列表项可左滑删除的 ListView：横向滑动交给手指下的 SliderView，纵向照常滚动
 */
public class SilderListView extends ListView {

    /**
     * Minimum movement in pixels before a drag counts, taken from the system's scaled touch slop.
     */
    private final int touchSlop;
    private SliderView touchedItem;
    /**
     * Last row that settled after a slide; it may have settled closed, which is why isOpen is
     * checked before closing it.
     */
    private SliderView openItem;
    private float downX;
    private float downY;
    private int startScrollX;
    private boolean sliding;

    public SilderListView(Context context) {
        this(context, null);
    }

    public SilderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        sliding = false;
        int position = pointToPosition((int) downX, (int) downY);
        // pointToPosition returns an adapter position, so subtracting the first visible position
        // gives the child index.
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchedItem = child instanceof SliderView ? (SliderView) child : null;
        if (openItem != null && openItem != touchedItem && openItem.isOpen()) {
            openItem.close();
        }
        // The row's scroll offset at touch down, so a drag on a row that is already open continues
        // from where it sits.
        startScrollX = touchedItem == null ? 0 : touchedItem.getScrollX();
    }

    private boolean isHorizontalDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // A drag needs a SliderView under the finger. With a slop of 16, dx 30 and dy 10 count as
        // horizontal, while dx 30 and dy 40 do not.
        return touchedItem != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
    }

    /** 列表项里的可点控件先拿到按下事件时，横向拖动由这里截下 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && isHorizontalDrag(ev)) {
            // Intercepting sends the rest of the gesture to onTouchEvent, where sliding then
            // starts.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The same down can also pass through onInterceptTouchEvent; onDown only
                // overwrites the same fields, so recording it twice is harmless.
                onDown(ev);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!sliding && isHorizontalDrag(ev)) {
                    sliding = true;
                    // A copy of the event turned into ACTION_CANCEL ends the ListView's own press
                    // and scroll handling once the drag proves horizontal; the copy is recycled
                    // afterwards.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    // Dragging left increases the row's scroll offset: starting at 0 and moving
                    // the finger −50 px calls slideTo(50).
                    touchedItem.slideTo(startScrollX - (int) (ev.getX() - downX));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (sliding) {
                    sliding = false;
                    // The SliderView decides whether it ends open or closed; either way the row is
                    // recorded as openItem for the next touch down.
                    touchedItem.settle();
                    openItem = touchedItem;
                    return true;
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
