package com.obvono.common.data;

/**
 * Immutable crop rectangle (x, y, width, height) plus an image name for an avatar update; every
 * field is final and set once in the constructor.
 */
public class AvatarUpdateRequest {
   private final int cropX;
   private final int cropY;
   private final int cropW;
   private final int cropH;
   private final String imageName;

   /**
    * Stores the values without range checks, so negative or oversized crop numbers pass through
    * unchanged.
    */
   public AvatarUpdateRequest(int x, int y, int w, int h, String imageName) {
      this.cropX = x;
      this.cropY = y;
      this.cropW = w;
      this.cropH = h;
      this.imageName = imageName;
   }

   public int getCropH() {
      return cropH;
   }

   public int getCropW() {
      return cropW;
   }

   public int getCropX() {
      return cropX;
   }

   public int getCropY() {
      return cropY;
   }

   public String getImageName() {
      return imageName;
   }
}
