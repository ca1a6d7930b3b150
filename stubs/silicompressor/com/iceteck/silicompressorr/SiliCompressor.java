// Stand-in for the SiliCompressor library (com.iceteck.silicompressorr): "compresses" a video by copying it unchanged into the destination folder.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context;
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /** Returns the copy's path, or null when the source cannot be read or the copy cannot be written. */
    public String compressVideo(Uri videoContentUri, String destinationDir) throws URISyntaxException {
        if (videoContentUri == null || destinationDir == null) {
            throw new URISyntaxException(String.valueOf(videoContentUri), "no video or destination");
        }
        File dir = new File(destinationDir);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = videoContentUri.getScheme() == null
                ? new FileInputStream(videoContentUri.getPath())
                : context.getContentResolver().openInputStream(videoContentUri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new IOException("cannot open " + videoContentUri);
            }
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            out.delete();
            return null;
        }
    }
}
