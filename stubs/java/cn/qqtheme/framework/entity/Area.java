// Stand-in for AndroidPicker's area entity: an administrative area's name (field named as in the
// usual address JSON: areaName).
package cn.qqtheme.framework.entity;

public abstract class Area {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }

    @Override
    public String toString() {
        return areaName;
    }
}
