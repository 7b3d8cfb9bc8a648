/*
 * Stand-in for the tab indicator library MagicIndicator (net.lucode.hackware.magicindicator),
 * written for this project from the way its screens call it; not the library's own code.
 */
package net.lucode.hackware.magicindicator.abs;

/**
 * What a {@link net.lucode.hackware.magicindicator.MagicIndicator} shows: it is told the
 * ViewPager's page events.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
