// Stand-in for the app's backend: the H5 pages (API.md §3) and the media served on the same origin: generated
// /static/ pictures, /uploads/ and the per-user /share/ posters.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class H5Pages {
    private static final Pattern H5 = Pattern.compile("(?i)/h5/v1\\.h5home/(article|index|list)/id/(\\d+)(\\.html)?/?");
    private static final Pattern FILE = Pattern.compile("/(static|uploads|share)/([A-Za-z0-9_]+)\\.(png|jpg|gif|webp)");

    private H5Pages() {
    }

    static void get(StubServer s, HttpExchange ex, String path, String base) throws IOException {
        Matcher h5 = H5.matcher(path);
        Matcher file = FILE.matcher(path);
        if (h5.matches()) {
            String html;
            synchronized (s.store) {
                html = page(s, h5.group(1).toLowerCase(), Integer.parseInt(h5.group(2)), base);
            }
            StubServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.equalsIgnoreCase("/h5/register")) {
            String query = ex.getRequestURI().getRawQuery();
            Matcher m = Pattern.compile("(?:^|&)invite_code=([^&]*)").matcher(query == null ? "" : query);
            String code = m.find() ? URLDecoder.decode(m.group(1), "UTF-8") : "";
            String html = html("注册邀请", "<h3>注册邀请</h3><p>邀请码：" + esc(code) + "</p><p>请在App中注册并填写此邀请码。</p>");
            StubServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (file.matches()) {
            byte[] body = media(s, file.group(1), file.group(2), file.group(3), base);
            if (body == null) {
                StubServer.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String ext = file.group(3);
                StubServer.send(ex, 200, "image/" + (ext.equals("jpg") ? "jpeg" : ext), body);
            }
        } else {
            StubServer.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String page(StubServer s, String kind, int id, String base) {
        if (kind.equals("article")) {
            for (Store.Article a : s.store.articles) {
                if (a.id == id) {
                    String category = "";
                    for (Store.Category c : s.store.categories) {
                        category = c.id == a.categoryId ? c.name : category;
                    }
                    return html(a.title, "<h2>" + esc(a.title) + "</h2><p class=\"meta\">" + s.fmt(a.createTime)
                            + " · " + esc(category) + "</p>" + StubServer.absHtml(base, a.content));
                }
            }
        } else if (kind.equals("index")) {
            for (Store.Page p : s.store.pages) {
                if (p.id == id) {
                    return html(p.title, "<h2>" + esc(p.title) + "</h2><p class=\"meta\">"
                            + s.fmt(p.updateTime).substring(0, 10) + "</p>" + StubServer.absHtml(base, p.body));
                }
            }
        } else {
            StringBuilder sb = new StringBuilder();
            for (Store.Page p : HomeApi.pages(s, id)) {
                sb.append("<li><a href=\"").append(base).append("/h5/v1.h5home/index/id/").append(p.id)
                        .append(".html\">").append(esc(p.title)).append("</a><div>")
                        .append(StubServer.absHtml(base, p.body)).append("</div></li>");
            }
            if (sb.length() > 0) {
                return html("常见问题", "<ul>" + sb + "</ul>");
            }
        }
        return html("内容不存在", "<p>内容不存在</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;padding:12px}img{max-width:100%}.meta{color:#888}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] media(StubServer s, String dir, String name, String ext, String base) throws IOException {
        if (dir.equals("uploads")) {
            File f = new File(new File(s.dataDir, "uploads"), name + "." + ext);
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        }
        if (!ext.equals("png")) {
            return null;
        }
        if (dir.equals("static")) {
            return png(name, new String[]{name});
        }
        synchronized (s.store) {
            for (Store.User u : s.store.users) {
                if (u.inviteCode.equals(name)) {
                    File f = new File(new File(s.dataDir, "share"), name + ".png");
                    if (!f.isFile()) {
                        f.getParentFile().mkdirs();
                        Files.write(f.toPath(), png("poster", new String[]{"INVITE CODE", u.inviteCode,
                                base + "/h5/register?invite_code=" + u.inviteCode}));
                    }
                    return Files.readAllBytes(f.toPath());
                }
            }
        }
        return null;
    }

    // A plain picture: a colour taken from the name and the given lines of text.
    private static byte[] png(String name, String[] lines) throws IOException {
        int w = name.startsWith("banner") ? 750 : name.equals("poster") ? 750 : 400;
        int h = name.startsWith("banner") ? 300 : name.equals("poster") ? 1334 : 300;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        int y = h / 2 - lines.length * 22;
        for (int i = 0; i < lines.length; i++) {
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, i == 2 ? 18 : 36));
            int tw = g.getFontMetrics().stringWidth(lines[i]);
            g.drawString(lines[i], Math.max(8, (w - tw) / 2), y + i * 50);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
