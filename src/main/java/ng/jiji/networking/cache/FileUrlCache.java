/*
 * Stores response bodies as UTF-8 files in a url-cache folder under the app's cache directory,
 * each file named by the SHA-1 hex digest of its key. put overwrites the whole file, which
 * restarts its age, and get compares the current time with that file's modification time before
 * reading it. Both methods lock the instance, so one cache object never reads a file it is still
 * writing.
 */
package ng.jiji.networking.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * Keeps cached bodies as files in the app's cache directory, one per key, aged by their
 * modification time.
 */
public class FileUrlCache implements IUrlCache {

    private final File dir;

    public FileUrlCache(Context context) {
        // The folder is only named here; put creates it on its first write.
        this.dir = new File(context.getCacheDir(), "url-cache");
    }

    @Override
    public synchronized String get(String key, long maxAge) {
        File file = fileFor(key);
        // A missing file fails canRead. The age test is inclusive: with maxAge 60000, a file
        // written exactly 60000 ms ago already counts as expired.
        if (!file.canRead() || System.currentTimeMillis() - file.lastModified() >= maxAge) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public synchronized void put(String key, String body) {
        // If the folder can't be made, the body is dropped and a later get just returns null.
        if (!dir.exists() && !dir.mkdirs()) return;
        File file = fileFor(key);
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeString(body, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // An entry that can't be written is simply not cached.
            file.delete();
        }
    }

    private File fileFor(String key) {
        try {
            // A SHA-1 digest is 20 bytes, giving a 40-character hex name, so any key, slashes and
            // query strings included, becomes a valid file name.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // Without SHA-1 the name falls back to the key's hashCode in hex, so two keys with the
            // same hash share one file.
            return new File(dir, Integer.toHexString(key.hashCode()));
        }
    }
}
