// Stand-in for the B4A Amir_Retrofit library's response body (sylavio.retrofit), written from this project's calls.
package sylavio.retrofit;

public class Amir_ResponseBody {
    private final String body;

    Amir_ResponseBody(String body) { this.body = body; }

    public String getString() { return body; }
}
