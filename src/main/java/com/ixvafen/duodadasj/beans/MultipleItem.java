/*
 * List row that is either a title or a content item, and reports which one through
 * MultiItemEntity.getItemType. Title rows are built with the two group_time strings and leave
 * orderDetail null; content rows wrap an OrderDetail and leave both group_time fields null.
 */
package com.ixvafen.duodadasj.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public static final int TITLE = 1;
    public static final int CONTENT = 2;
    public int itemType;
    public String group_time;
    public String group_time2;
    public OrderDetail orderDetail;
    /**
     * Neither constructor sets is_check, so it starts false.
     */
    public boolean is_check;

    public MultipleItem(int itemType, String group_time,String group_time2) {
        this.itemType = itemType;
        this.group_time = group_time;
        this.group_time2 = group_time2;
    }

    public MultipleItem(int itemType, OrderDetail orderDetail) {
        this.itemType = itemType;
        this.orderDetail = orderDetail;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
