/*
 * Uploads one bitmap as a JPEG together with string fields in a multipart/form-data POST, and
 * parses the reply like any other GsonRequest. The boundary is fixed per instance and is used both
 * in getBodyContentType and as the part separator in getBody. getBody compresses the image and
 * writes one text part per params entry through buildTextPart. It then writes the image part and
 * the closing boundary.
 */
package com.obvono.common.api;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import com.android.volley.Response;

public class MultipartImageRequest<T> extends GsonRequest<T>
{
    private static final String twoHyphens = "--";
    private static final String lineEnd = "\r\n";
    private static final int DEFAULT_COMPRESSION_QUALITY = 80;

    /**
     * Built from the hex form of the millisecond clock at construction and kept unchanged for the
     * life of the request.
     */
    String boundary = "Boundary+" + Long.toHexString(System.currentTimeMillis());

    /**
     * Must be non-null, because getBody iterates it without a check.
     */
    private Map<String, String> params;
    
    private final String imageName;
    private final String imageKeyName;
    private final Bitmap image;
    /**
     * Null means the default quality of 80, on JPEG's scale of 0 to 100.
     */
    private final Integer compressionQuality;

    private static final String contentDisposition = "Content-Disposition: form-data; name=";

    public MultipartImageRequest(String url, Class<T> clazz, Map<String, String> params,
            Bitmap image, Integer compressionQuality, String imageKeyName, String imageName,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);

        this.params = params;
        this.imageName = imageName;
        this.imageKeyName = imageKeyName;
        this.image = image;
        this.compressionQuality = compressionQuality;
    }

    public MultipartImageRequest(String authTokenOverride, String url, Type type,
            Map<String, String> params, Bitmap image, Integer compressionQuality, String imageKeyName,
            String imageName, Response.Listener<T> listener, Response.ErrorListener errorListener)
    {
        super(authTokenOverride, 1, url, type, null, listener, errorListener);

        this.params = params;
        this.imageName = imageName;
        this.imageKeyName = imageKeyName;
        this.image = image;
        this.compressionQuality = compressionQuality;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() 
    {
        //Convert Bitmap to ByteArrayOutputStream
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();

        // The image is compressed again on every getBody call, since the result is not kept.
        image.compress(Bitmap.CompressFormat.JPEG, compressionQuality == null ? DEFAULT_COMPRESSION_QUALITY : compressionQuality,
                byteOutputStream);
        byte[] imageByteArray = byteOutputStream.toByteArray();

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        
        try 
        {            
            // Text parts come first, in the map's iteration order.
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                buildTextPart(dataOutputStream, entry.getKey(), entry.getValue());
            }          
            
            //Write Image to MultipartRequest
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            // writeBytes keeps only the low byte of each char, so the key and file name are sent
            // one byte per char, while text values go through UTF-8 in buildTextPart.
            dataOutputStream.writeBytes(contentDisposition + "\"" + imageKeyName + "\"" +
                    "; filename=\"" + imageName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: image/jpeg" + lineEnd);            
            dataOutputStream.writeBytes(lineEnd);

            // create a buffer of maximum size
            int maxBufferSize = 1024*1024;
            ByteArrayInputStream byteInput = new ByteArrayInputStream(imageByteArray);
            int bytesAvailable = byteInput.available();

            // Example: a 2.5 MiB JPEG is copied as 1 MiB, 1 MiB and then 0.5 MiB. After that,
            // available is 0, the read asks for 0 bytes and returns 0, and the loop ends.
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            // read file and write it into form...
            int bytesRead = byteInput.read(buffer, 0, bufferSize);

            while (bytesRead > 0)
            {
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = byteInput.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = byteInput.read(buffer, 0, bufferSize);
            }
            
            dataOutputStream.writeBytes(lineEnd);
            // The closing boundary carries a trailing "--" to mark the end of the body.
            dataOutputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);            
            
            // Return Raw Multipart Form Data
            return byteArrayOutputStream.toByteArray();
            
        } catch (IOException e) {
            // On an I/O error the stack trace is printed and the method falls through to return
            // null, so the request goes out without a body.
            e.printStackTrace();
        }
        
        return null;
    }

    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException 
    {       
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        // Each text part is the boundary line, a Content-Disposition header naming the field, a
        // blank line, the value and a line end; a null value throws here.
        dataOutputStream.writeBytes(contentDisposition + "\"" + parameterName + "\"" + lineEnd + lineEnd);        
        dataOutputStream.write(parameterValue.getBytes("UTF-8"));
        dataOutputStream.writeBytes(lineEnd);
    }
   
}
