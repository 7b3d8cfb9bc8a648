/*
 * Stand-in for the tab indicator library MagicIndicator (net.lucode.hackware.magicindicator),
 * written for this project from the way its screens call it; not the library's own code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One tab title of a {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 */
public interface IPagerTitleView {

    /**
     * How selected the title is: 1 when its page is selected, 0 when not, in between while the
     * user drags from one page to the next.
     */
    void onSelectionFraction(float fraction);

    /**
     * Width in pixels of what the title shows (its text), for an indicator as wide as the text.
     */
    int getContentWidth();
}
