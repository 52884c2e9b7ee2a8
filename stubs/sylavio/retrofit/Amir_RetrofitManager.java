// Stand-in for the B4A Amir_Retrofit library's manager (sylavio.retrofit), written from this project's calls.
package sylavio.retrofit;

public class Amir_RetrofitManager {
    Retrofit owner;

    public void CancelAll(Object ba) {
        if (owner != null) for (Amir_RetrofitRequest r : owner.live) r.Unsubscribe();
    }
}
