package app.agenda.list;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Multipart upload: the text fields of getParams() (e() unless getParams is overridden) and the
 * file parts of getByteData() and getFileParams() are sent as one multipart/form-data body. The
 * reply reaches the listener as a c.a.b.l, which is also a NetworkResponse.
 */
public abstract class BaseRequest extends c.a.b.o<c.a.b.l> {
    public final String boundary = "agendagowes" + System.currentTimeMillis();
    public final Response.Listener<c.a.b.l> listener;

    public BaseRequest(int method, String url, Response.Listener<c.a.b.l> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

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
    public byte[] getBody() {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        Map<String, String> params = getParams();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n");
            }
        }
        writeParts(body, getByteData());
        writeParts(body, getFileParams());
        write(body, "--" + boundary + "--\r\n");
        return body.toByteArray();
    }

    public void writeParts(ByteArrayOutputStream body, Map<String, ? extends DataPart> parts) {
        if (parts == null) return;
        for (Map.Entry<String, ? extends DataPart> part : parts.entrySet()) {
            write(body, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.getKey() + "\"; filename=\"" + part.getValue().fileName + "\"\r\n\r\n");
            body.write(part.getValue().data, 0, part.getValue().data.length);
            write(body, "\r\n");
        }
    }

    public static void write(ByteArrayOutputStream body, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        body.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<c.a.b.l> parseNetworkResponse(NetworkResponse response) {
        return Response.success(new c.a.b.l(response), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(c.a.b.l response) {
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
