/*
 * Plain holder of views found elsewhere: the constructor only stores what it is given, and nothing
 * here inflates the layout or checks for null.
 */
package unnamed;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of the recommend screen (layout activity_recommend): the ten score buttons, "never",
 * "not now" and the question's label.
 */
public final class RecommendBinding {
    public final RelativeLayout rootView;
    public final Button button1;
    public final Button button10;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;
    public final Button button9;
    public final Button buttonNever;
    public final Button buttonNotNow;
    public final TextView labelRecommend;

    /**
     * The parameter order is button1, button10, then button2 to button9. Passing views in numeric
     * order would store the second button in button10 and shift the rest.
     */
    public RecommendBinding(RelativeLayout rootView, Button button1, Button button10, Button button2, Button button3,
            Button button4, Button button5, Button button6, Button button7, Button button8, Button button9,
            Button buttonNever, Button buttonNotNow, TextView labelRecommend) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button10 = button10;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonNever = buttonNever;
        this.buttonNotNow = buttonNotNow;
        this.labelRecommend = labelRecommend;
    }

    /**
     * Returns the rootView passed in; the binding holds no other top-level view.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
