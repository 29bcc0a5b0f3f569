// Stand-in for XPopup's PopupInfo: the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
}
