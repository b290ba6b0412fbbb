// Stand-in for the JSON host behind ApiClient's base URL: okhttp's MockWebServer answers any
// method, POST included, with the file under stubs/jsonhost at the request's decoded path, and
// 404 where there is none. Started by hand, it listens on localhost:8080, ApiClient's default.
package jsonhost;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class JsonHost extends Dispatcher {

    private static final File ROOT = new File("stubs/jsonhost");

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        File file = new File(ROOT, URI.create(request.getPath()).getPath());
        try {
            return new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(404);
        }
    }

    public static void main(String[] args) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new JsonHost());
        server.start(8080);
    }
}
