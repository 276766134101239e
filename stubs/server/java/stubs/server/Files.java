package stubs.server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Everything served as a file: game packages of the size the data states (with ranges and the MD5
 * header the download manager checks), generated PNG images for every icon, avatar and banner
 * link, and small HTML pages for mini games and web links.
 */
final class Files {

    /** Response header the download manager compares with the package's "md5" field. */
    static final String MD5_HEADER = "x-cos-meta-md5";

    /** Set by a test to keep downloads in progress (see BackendServer#holdDownloads). */
    static volatile boolean held;
    /** Set by a test to cut each download after its first block (see BackendServer#dropDownloads). */
    static volatile boolean dropped;
    private static final Map<String, String> MD5S = new ConcurrentHashMap<>();

    private Files() {
    }

    /** Byte i of game gid's package; the same every time, so ranges and MD5 agree. */
    static int byteAt(long gid, long i) {
        return (int) ((i * 31 + gid * 17 + (i >>> 12)) & 0xFF);
    }

    static String md5(long gid, long size) {
        return MD5S.computeIfAbsent(gid + ":" + size, k -> {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] buf = new byte[65536];
                for (long off = 0; off < size; off += buf.length) {
                    int n = (int) Math.min(buf.length, size - off);
                    fill(gid, off, buf, n);
                    md.update(buf, 0, n);
                }
                return hex(md.digest());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void fill(long gid, long off, byte[] buf, int n) {
        for (int i = 0; i < n; i++) {
            buf[i] = (byte) byteAt(gid, off + i);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** GET or HEAD of /download/{gid}/{package}.apk, honouring a "Range: bytes=a-b" header. */
    static Raw download(Call c, long gid) {
        JsonObject g = c.store.game(gid);
        if (g == null || Views.isMini(g)) {
            return Raw.bytes(404, "text/plain", "no such package".getBytes(StandardCharsets.UTF_8));
        }
        long size = Json.lng(g, "size", 0);
        long start = 0;
        long end = size - 1;
        boolean partial = false;
        String range = c.headers.getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", -1);
            try {
                start = se[0].isEmpty() ? Math.max(0, size - Long.parseLong(se[1])) : Long.parseLong(se[0]);
                if (!se[0].isEmpty() && se.length > 1 && !se[1].isEmpty()) {
                    end = Math.min(size - 1, Long.parseLong(se[1]));
                }
                partial = true;
            } catch (NumberFormatException e) {
                start = 0;
            }
            if (start >= size) {
                return new Raw(416, "text/plain", 0, out -> { }).header("Content-Range", "bytes */" + size);
            }
        }
        final long from = start;
        final long len = end - start + 1;
        Raw raw = new Raw(partial ? 206 : 200, "application/vnd.android.package-archive", len,
                out -> stream(gid, from, len, out));
        raw.header("Accept-Ranges", "bytes");
        raw.header(MD5_HEADER, md5(gid, size));
        raw.header("ETag", "\"" + md5(gid, size) + "\"");
        if (partial) {
            raw.header("Content-Range", "bytes " + start + "-" + end + "/" + size);
        }
        return raw;
    }

    private static void stream(long gid, long from, long len, OutputStream out) throws IOException {
        byte[] buf = new byte[65536];
        for (long off = 0; off < len; off += buf.length) {
            int n = (int) Math.min(buf.length, len - off);
            fill(gid, from + off, buf, n);
            out.write(buf, 0, n);
            // A dropped download loses its connection after the first block, as a failing network would.
            if (dropped) {
                out.flush();
                throw new IOException("connection dropped");
            }
            // A held download sends its first block and then waits, so it stays in progress.
            if (held) {
                out.flush();
            }
            while (held) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
        }
    }

    /** Self-update package: the app's own newer build, sized by the data file. */
    static Raw appPackage(Call c) {
        long size = Json.lng(Json.child(c.store.data, "app"), "apk_size", 1024);
        return new Raw(200, "application/vnd.android.package-archive", size, out -> stream(0, 0, size, out))
                .header(MD5_HEADER, md5(0, size));
    }

    /**
     * A PNG for any image link: the colour comes from the path, so the same link always gives the
     * same picture, and a lighter band tells images apart at a glance.
     */
    static Raw image(String path) {
        int h = path.hashCode();
        int r = 64 + (h & 0x7F);
        int g = 64 + ((h >> 8) & 0x7F);
        int b = 64 + ((h >> 16) & 0x7F);
        boolean wide = path.contains("/banner/") || path.contains("/big/") || path.contains("/bg/")
                || path.contains("/launch/") || path.contains("/event/") || path.contains("/screen/");
        int w = wide ? 160 : 96;
        int hgt = wide ? 90 : 96;
        return Raw.bytes(200, "image/png", png(w, hgt, r, g, b)).header("Cache-Control", "max-age=86400");
    }

    static byte[] png(int w, int h, int r, int g, int b) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean band = ((x + y) / 12) % 4 == 0;
                raw.write(band ? Math.min(255, r + 60) : r);
                raw.write(band ? Math.min(255, g + 60) : g);
                raw.write(band ? Math.min(255, b + 60) : b);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Page of a mini game: its title and a canvas game loop small enough to run in a WebView. */
    static Raw miniGame(Call c, long gid) {
        JsonObject g = c.store.game(gid);
        if (g == null) {
            return Raw.bytes(404, "text/plain", "no such game".getBytes(StandardCharsets.UTF_8));
        }
        String title = escape(Json.str(g, "title", ""));
        return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h1 id=\"title\">" + title + "</h1><p id=\"score\">0</p>"
                + "<canvas id=\"c\" width=\"300\" height=\"300\"></canvas><script>"
                + "var s=0,x=0;function t(){x=(x+4)%300;var k=document.getElementById('c').getContext('2d');"
                + "k.clearRect(0,0,300,300);k.fillRect(x,140,20,20);requestAnimationFrame(t);}"
                + "document.getElementById('c').onclick=function(){s++;document.getElementById('score').textContent=s;};"
                + "t();</script></body></html>");
    }

    /** Any other web link of the data (events, help, H5 pages): a titled page naming the link. */
    static Raw page(Call c) {
        String p = escape(c.path);
        return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + p + "</title></head>"
                + "<body><h1>" + p + "</h1><p>" + escape(c.params.toString()) + "</p></body></html>");
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
