/*
 * Maps CSS font-weight keywords and numeric strings to integer weights, with normal as 400 and
 * bold as 700.
 */
package unnamed;

import java.util.HashMap;

public abstract class FontWeightMap {
    public static final HashMap WEIGHTS;

    static {
        WEIGHTS = new HashMap<String, Integer>(13);
        WEIGHTS.put("normal", 400);
        WEIGHTS.put("bold", 700);
        // bolder and lighter get 1 and -1, outside the 100 to 900 range of the rest.
        WEIGHTS.put("bolder", 1);
        WEIGHTS.put("lighter", -1);
        WEIGHTS.put("100", 100);
        WEIGHTS.put("200", 200);
        WEIGHTS.put("300", 300);
        WEIGHTS.put("400", 400);
        WEIGHTS.put("500", 500);
        WEIGHTS.put("600", 600);
        WEIGHTS.put("700", 700);
        WEIGHTS.put("800", 800);
        WEIGHTS.put("900", 900);
    }
}
