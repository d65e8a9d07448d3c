/*
 * Holds an immutable pair, a public-sharing flag and an image file string, both final and set only
 * in the constructor. Without @SerializedName, Gson would use the field names as keys.
 */
package com.obvono.common.data;

public class VtopSessionFileRequest
{

    private final boolean shareWithPublic;
    private final String imageFile;


    public VtopSessionFileRequest(boolean shareWithPublic, String imageFile) {
        this.shareWithPublic = shareWithPublic;
        this.imageFile = imageFile;
    }

    public String getImageFile() {
        return this.imageFile;
    }

    public boolean isShareWithPublic() {
        return this.shareWithPublic;
    }

}
