/*
 * Stand-in for the tab indicator library MagicIndicator (net.lucode.hackware.magicindicator),
 * written for this project from the way its screens call it; not the library's own code.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected title of a
 * {@link net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator}.
 */
public interface IPagerIndicator {

    /**
     * Where the titles are, in the navigator's coordinates: each whole title, and the part its
     * content (text) takes, centred in it.
     */
    void onTitleBoundsChanged(List<Rect> titleBounds, List<Rect> contentBounds);

    /**
     * Puts the mark under title index, or fraction of the way towards title index + 1.
     */
    void onSelectionMoved(int index, float fraction);
}
