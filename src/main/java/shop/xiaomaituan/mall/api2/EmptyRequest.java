/*
 * Holds an empty class that has no state and makes no requests.
 */
package shop.xiaomaituan.mall.api2;

public class EmptyRequest {

}
