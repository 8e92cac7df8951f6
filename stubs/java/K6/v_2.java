// Stand-in for R8's K6.v_2 = okhttp3.OkHttpClient: a real OkHttpClient built from the K6.u_2 builder.
package K6;

import okhttp3.OkHttpClient;

public class v_2 extends OkHttpClient {
    public v_2(u_2 builder) {
        super(builder.toBuilder());
    }
}
