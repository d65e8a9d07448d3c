/*
 * Request body pairing a page number with a LaTeX string, which Gson writes under the keys "page"
 * and "latex".
 */
package com.obvono.common.data;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class VtopSessionPutMathTextRequest {

    /**
     * Both values are stored as given, with no range or null check on either.
     */
    public VtopSessionPutMathTextRequest(int pageIndex, String latex) {
        this.pageIndex = pageIndex;
        this.latex = latex;
    }

    @Expose
    @SerializedName("page")
    private int pageIndex;

    @Expose
    @SerializedName("latex")
    private String latex;

    public String getLatex() {
        return latex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setLatex(String latex) {
        this.latex = latex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
