/*
 * Turns HTML text into a SpannableStringBuilder whose links are LinkClickSpans. toHtmlWithLinks
 * first rewrites "#" hrefs and expands anchor tags that carry interface_* attributes into query
 * parameters on the href, remembering each raw tag by its final URL; it then renders the HTML and
 * swaps each URLSpan for a LinkClickSpan over the same range. Clicks either dispatch an action
 * built from those query parameters or open the URL, and a dispatch failure is reported with the
 * raw tag, URL and path.
 */
package app.richtext;

import app.action.ActionDispatcher;
import app.action.UrlActionDispatcher;
import app.common.Analytics;
import app.common.ClickThrottle;
import app.http.TaskRunner;
import app.repository.RepositoryProvider;

import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.ContextUtils;
import com.sellavo.play.arch.utils.StringUtils;
import com.sellavo.play.model.entity.UrlClickActionBean;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Html URL click span
 */
public class LinkClickSpan extends ClickableSpan {

    /**
     * Matches one opening anchor tag, the shortest run from `<a href="` to the next `">`, so any
     * other attributes are kept inside the match.
     */
    private static final Pattern linkPattern = Pattern.compile("<a\\s+href=\".*?\">");

    /**
     * hrefUrl is the raw anchor tag, url is the rendered link target, and path is passed along
     * only for error reports.
     */
    LinkClickSpan(String hrefUrl, String url, boolean clickable, String path) {
        this.url = url;
        this.clickable = clickable;
        this.path = path;
        this.hrefUrl = hrefUrl;
    }

    private final boolean clickable;
    private final String url;
    private final String path;
    private String hrefUrl;

    /**
     * Argument order here is path, url, hrefUrl, which differs from reportErrorAsync; a
     * JSONException is only printed and nothing is sent.
     */
    private static void sendErrorReport(String path, String url, String hrefUrl, String errorMsg) {
        try {
            // 使用 JSONObject 构建错误上报的 JSON 字符串
            JSONObject json = new JSONObject();
            json.put("path", path);
            json.put("url", url);
            json.put("hrefUrl", hrefUrl);
            json.put("errorMsg", errorMsg);
            json.put("versionName", "1.1.6.17");
            json.put("versionCode", String.valueOf(17));

            // 调用API上报错误信息
            RepositoryProvider.getInstance().getAccountRepository().reportContent(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static SpannableStringBuilder parseHtml(CharSequence text) {
        return toHtmlWithLinks(text, true, null);
    }

    public static SpannableStringBuilder parseHtml(CharSequence text, String path) {
        return toHtmlWithLinks(text, true, path);
    }

    public static SpannableStringBuilder parseHtml(CharSequence text, boolean clickable) {
        return toHtmlWithLinks(text, clickable, null);
    }

    public static SpannableStringBuilder toHtmlWithLinks(CharSequence text, boolean clickable, String path) {
        if (!TextUtils.isEmpty(text)) {
            // href 以"#"开头时，替换为"http://www"前缀
            if (text.toString().contains("href=\"#")) {
                text = text.toString().replaceAll("href=\"#", "href=\"http://www");
            }

            // Keeps the last matched tag, used below as a fallback for any span whose URL was not
            // recorded.
            String hrefUrl = "";
            Map<String, String> tagsByUrl = new HashMap<>();
            Matcher matcher = linkPattern.matcher(text);
            // Each matched tag is kept under its final link URL, so every span below gets its own tag.
            while (matcher.find()) {
                hrefUrl = matcher.group();
                String linkUrl = quotedValue(hrefUrl);
                // 带 interface_id 的链接：把标签里的参数拼接到 href 上
                if (hrefUrl.contains("interface_id")) {
                    // Splits the tag on spaces and for each attribute token drops a trailing ">"
                    // and all quotes, so `interface_id="5">` becomes `interface_id=5`; the href
                    // token is kept as is.
                    String[] split = hrefUrl.split(" ");
                    String interface_type_data = "";
                    String interface_id_data = "";
                    String title_data = "";
                    String other_data = "";
                    String url_data = "";

                    for (String s : split) {
                        if (TextUtils.isEmpty(s)) {
                            continue;
                        }

                        if (s.contains("interface_type=")) {
                            if(s.endsWith(">")) {
                                s = s.substring(0,s.length() - 1);
                            }
                            interface_type_data = s.replaceAll("\"", "");
                        }
                        if (s.contains("interface_id=")) {
                            if(s.endsWith(">")) {
                                s = s.substring(0,s.length() - 1);
                            }
                            interface_id_data = s.replaceAll("\"", "");
                        }
                        if (s.contains("interface_other=")) {
                            if(s.endsWith(">")) {
                                s = s.substring(0,s.length() - 1);
                            }
                            other_data = s.replaceAll("\"", "");
                        }
                        if (s.contains("title=")) {
                            if(s.endsWith(">")) {
                                s = s.substring(0,s.length() - 1);
                            }
                            title_data = s.replaceAll("\"", "");
                        }
                        if (s.contains("href=")) {
                            url_data = s;
                        }

                    }

                    String newClickStr = url_data.substring(0,url_data.length()-1) + "?" + interface_type_data + "&" + interface_id_data + "&" + other_data + "&" + title_data + "\"";
                    linkUrl = quotedValue(newClickStr);
                    // Only the first occurrence is replaced, and both arguments are quoted so
                    // characters such as "?" or "$" are taken literally.
                    text = text.toString().replaceFirst(Pattern.quote(url_data), Matcher.quoteReplacement(newClickStr));
                }
                // Keyed by the final URL the rendered span will hold; two tags leading to the same
                // URL leave only the later one.
                tagsByUrl.put(linkUrl, hrefUrl);
            }
            CharSequence sequence = StringUtils.getHtml(text.toString());
            // Trims one character so rendered text ending in two newlines ends in one.
            if (sequence.toString().endsWith("\n\n")) {
                sequence = sequence.subSequence(0, sequence.length() - 1);
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(sequence);
            URLSpan[] urls = ssb.getSpans(0, sequence.length(), URLSpan.class);

            for (URLSpan span : urls) {
                int start = ssb.getSpanStart(span);
                int end = ssb.getSpanEnd(span);
                String spanTag = tagsByUrl.get(span.getURL());
                LinkClickSpan clickSpan = new LinkClickSpan(spanTag != null ? spanTag : hrefUrl, span.getURL(), clickable, path);
                ssb.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The original URLSpan is removed so only the LinkClickSpan handles clicks on that
                // range.
                ssb.removeSpan(span);
            }
            return ssb;
        } else {
            return new SpannableStringBuilder("");
        }
    }

    @Override
    public void onClick(View widget) {
        if (!clickable) {
            return;
        }

        // hrefUrl，url，path 参数，用来便于错误信息的上报
        Analytics.logEvent("gamedetail_Content_jump");
        // The analytics event is logged before the throttle check, so it fires even for clicks the
        // throttle drops.
        if (!ClickThrottle.isRapidClick()) {
            Uri uri = Uri.parse(url);
            // URLs built above carry interface_type and are routed as actions from their query
            // parameters, absent ones coming back null; any other URL is opened directly.
            if (url.contains("interface_type")) {
                String interface_type = uri.getQueryParameter("interface_type");
                String interface_id = uri.getQueryParameter("interface_id");
                String title = uri.getQueryParameter("title");
                String interface_other = uri.getQueryParameter("interface_other");

                    // 下列的参数是拼接上去的，url本身没有
                    UrlClickActionBean bean = new UrlClickActionBean();
                    bean.setType(interface_type);
                    bean.setId(interface_id);
                    bean.setTitle(title);
                    bean.setUrl(url);
                    bean.setOther(interface_other);
                try {
                    UrlActionDispatcher.dispatchUrlAction(bean);
                } catch (Exception e) {
                    // Passes the raw tag, URL and path so the report shows which anchor failed.
                    reportErrorAsync(hrefUrl, url, path, e.getMessage());
                }
            } else {
                ActionDispatcher.openUrl(url);
            }
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Draws the link in the app's primary color without an underline.
        ds.setColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.primary));
        ds.setUnderlineText(false);
    }

    private static String quotedValue(String s) {
        int start = s.indexOf('"') + 1;
        int end = s.indexOf('"', start);
        return end < 0 ? s.substring(start) : s.substring(start, end);
    }

    private void reportErrorAsync(String hrefUrl, String url, String path, String errorMsg) {
        // Sends the report through TaskRunner instead of running the repository call inline in
        // onClick.
        TaskRunner.execute(() -> {
            sendErrorReport(path, url, hrefUrl, errorMsg);
        });
    }
}
