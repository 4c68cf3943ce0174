// Stand-in for GuideView's (binioter) com.binioter.guideview.Component (not served): a view the
// guide shows beside or over its target, with its anchor, alignment and offset (in dp).
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    int FIT_START = 16;
    int FIT_END = 32;

    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;

    View getView(LayoutInflater inflater);

    /** Which side of the target the view goes: ANCHOR_LEFT, _RIGHT, _BOTTOM or _TOP; else over it. */
    int getAnchor();

    /** How the view lines up with the target along that side: FIT_START or FIT_END; else centred. */
    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
