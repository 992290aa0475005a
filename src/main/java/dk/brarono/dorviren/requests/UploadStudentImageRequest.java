/*
 * Uploads a student-card picture: getData encodes the bitmap as JPEG at quality 100 into an
 * in-memory byte array and POSTs it as image/jpeg to getUploadStudentImageUrl(); the response body
 * is ignored.
 */
package dk.brarono.dorviren.requests;

import android.graphics.Bitmap;

import dk.brarono.dorviren.network.PostRequest;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class UploadStudentImageRequest extends PostRequest<Void> {

    private final Bitmap _bitmap;

    UploadStudentImageRequest(final Bitmap bitmap) {
        super(URLUtils.getUploadStudentImageUrl());
        _bitmap = bitmap;
    }

    @Override
    protected RequestBody getData() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encoding happens here rather than in the constructor, so each getData call re-encodes
        // the bitmap held by reference.
        _bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] imageByteArray = stream.toByteArray();

        return RequestBody.create(MediaType.parse("image/jpeg"), imageByteArray);
    }

    @Override
    protected Void parseHttpResponseBody(String httpResponseBody) {
        // No data in response
        return null;
    }
}
