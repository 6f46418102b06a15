/*
 * Runs a local photo server, asks the upload service for an upload URL, uploads a small body as
 * image/jpeg and checks the server stored exactly those bytes.
 */
package com.TeldaVo.coloringbookforadult;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.TeldaVo.coloringbookforadult.rest.provider.FacebookUploadProvider;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import photoserver.PhotoServer;

public class UploadTest extends AppCase {

    @Test
    public void uploadsAJpegToTheUrlThatTheServerHandsOut() throws Exception {
        PhotoServer server = new PhotoServer(8089);
        try {
            FacebookUploadProvider.PhotoProfileService service = FacebookUploadProvider.getService();
            String url = service.generateSas().execute().body().getSasUrl();
            byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
            RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), jpeg);
            assertTrue(service.photoUpload(url, body).execute().isSuccessful());
            assertArrayEquals(jpeg, server.getBlob(url));
            // Each request hands out a new URL, and an upload to an altered URL fails.
            assertNotEquals(url, service.generateSas().execute().body().getSasUrl());
            assertFalse(service.photoUpload(url + "x", body).execute().isSuccessful());
        } finally {
            // The server is stopped even when an assertion fails, so port 8089 is free for the
            // next run.
            server.stop();
        }
    }
}
