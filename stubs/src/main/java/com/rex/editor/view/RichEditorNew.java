// Stand-in for RichEditor's com.rex.editor.view.RichEditorNew: a WebView showing an editable page
// (a contenteditable block) that keeps its HTML in a Java field. The page reports every change of
// its HTML back to that field, so getHtml() answers at once, without asking the page. The
// formatting calls run the browser's editing commands at the caret (or at the end of the text when
// the page has had no caret) and take effect in the page, which then reports the new HTML.
package com.rex.editor.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class RichEditorNew extends WebView {
    private static final String SCRIPT = ""
            + "var editor = document.getElementById('editor');"
            + "var range = null;"
            + "function report() { AndroidEditor.onChange(editor.innerHTML); }"
            + "function keepRange() {"
            + "  var s = window.getSelection();"
            + "  if (s.rangeCount > 0 && editor.contains(s.anchorNode)) { range = s.getRangeAt(0); }"
            + "}"
            + "function focusEditor() {"
            + "  editor.focus();"
            + "  var s = window.getSelection();"
            + "  if (range == null) { range = document.createRange(); range.selectNodeContents(editor); range.collapse(false); }"
            + "  s.removeAllRanges(); s.addRange(range);"
            + "}"
            + "function exec(command, value) {"
            + "  focusEditor(); document.execCommand(command, false, value); keepRange(); report();"
            + "}"
            + "editor.addEventListener('input', report);"
            + "document.addEventListener('selectionchange', keepRange);";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String html;
    private String hint = "";
    private boolean editable = true;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        html = "";
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "AndroidEditor");
        render();
    }

    public String getHtml() {
        return html;
    }

    /** Shows this HTML, no longer editable. */
    public void loadRichEditorCode(String html) {
        this.html = html;
        editable = false;
        render();
    }

    /** The grey text shown while the editor is empty. */
    public void setHint(String hint) {
        this.hint = hint;
        render();
    }

    /** Padding of the text inside the page, in CSS pixels. */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        // The WebView's own constructor may get here before this class's fields are set.
        if (html != null) {
            render();
        }
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setItalic() {
        exec("italic", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void setNumbers() {
        exec("insertOrderedList", null);
    }

    public void setAlignCenter() {
        exec("justifyCenter", null);
    }

    /** Size 1 (smallest) to 7 (largest), as the HTML font element counts them. */
    public void setFontSize(int fontSize) {
        exec("fontSize", String.valueOf(fontSize));
    }

    /**
     * The image goes in at the caret. The Java copy gets it at the end of the text, which is where
     * the page puts it too when it has had no caret; the page's report follows and wins.
     */
    public void insertImage(String url) {
        html = html + "<img src=\"" + escape(url) + "\" style=\"max-width:100%\">";
        exec("insertImage", url);
    }

    private void exec(String command, String value) {
        evaluateJavascript("exec(" + JSONObject.quote(command) + ","
                + (value == null ? "null" : JSONObject.quote(value)) + ");", null);
    }

    private void render() {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
                + "body{margin:0;padding:" + paddingTop + "px " + paddingRight + "px " + paddingBottom + "px "
                + paddingLeft + "px;}"
                + "#editor{min-height:100px;outline:0;word-wrap:break-word;}"
                + "#editor img{max-width:100%;}"
                + "#editor:empty:before{content:attr(placeholder);color:#999;}"
                + "</style></head><body><div id=\"editor\" contenteditable=\"" + editable + "\" placeholder=\""
                + escape(hint) + "\">" + html + "</div><script>" + SCRIPT + "</script></body></html>";
        loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Called by the page, on a WebView thread, with the editor's HTML after each change. */
    private final class Bridge {
        @JavascriptInterface
        public void onChange(String value) {
            mainHandler.post(() -> html = value);
        }
    }
}
