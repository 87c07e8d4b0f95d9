/*
 * Builds a multipart/form-data body in memory and passes the raw NetworkResponse to the listener.
 * getBody writes each getParams() entry as a text part, then every part of getByteData(), then
 * every part of getFileParams(), and closes with the final delimiter. Subclasses supply these maps
 * by overriding the three methods. getBodyContentType and getBody both read the same boundary
 * field, which keeps the header and the body delimiters in agreement.
 */
package app.agenda.list;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Multipart upload: the text fields of getParams() and the file parts of getByteData() and
 * getFileParams() are sent as one multipart/form-data body. The reply reaches the listener as its
 * NetworkResponse.
 */
public abstract class BaseRequest extends Request<NetworkResponse> {
    /**
     * Set once when the request is built, so the Content-Type header and every delimiter written
     * later use the same text.
     */
    public final String boundary = "agendagowes" + System.currentTimeMillis();
    public final Response.Listener<NetworkResponse> listener;

    public BaseRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Returning null means no file parts; writeParts returns at once on a null map, and
     * getByteData follows the same rule.
     */
    public Map<String, FilePart> getFileParams() {
        return null;
    }

    public Map<String, DataPart> getByteData() {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Parts go into the stream in a fixed order: text fields first, then byte-data parts, then
        // file parts.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // Each text part is the delimiter line, a Content-Disposition line, a blank line,
                // the value and CRLF.
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n");
            }
        }
        writeParts(body, getByteData());
        writeParts(body, getFileParams());
        // The closing delimiter is the boundary with "--" on both sides, and it ends the body.
        write(body, "--" + boundary + "--\r\n");
        return body.toByteArray();
    }

    /**
     * The wildcard lets one method take maps of DataPart or FilePart. Each part header carries a
     * filename, and no per-part Content-Type line is written.
     */
    public void writeParts(ByteArrayOutputStream body, Map<String, ? extends DataPart> parts) {
        if (parts == null) return;
        for (Map.Entry<String, ? extends DataPart> part : parts.entrySet()) {
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + part.getValue().fileName + "\"\r\n\r\n");
            // The file bytes are copied as they are, with nothing encoded or escaped.
            body.write(part.getValue().data, 0, part.getValue().data.length);
            write(body, "\r\n");
        }
    }

    /**
     * Text is encoded as UTF-8, so a non-ASCII character takes more than one byte; for example,
     * "é" becomes two bytes.
     */
    public static void write(ByteArrayOutputStream body, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        body.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response passes through unparsed, with a cache entry built from its headers by
        // Volley's HttpHeaderParser.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * A file sent as one part: its file name and its bytes.
     */
    public static class DataPart {
        public final String fileName;
        public final byte[] data;

        public DataPart(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /**
     * The same file part, under the name the profile upload uses.
     */
    public static class FilePart extends DataPart {
        public FilePart(String fileName, byte[] data) {
            super(fileName, data);
        }
    }
}
