// Stand-in for the Facebook login fragment (not served): it holds the login client.
package com.facebook.login;

public class x_2 {
    private final u_2 loginClient = new u_2();

    public u_2 W() {
        return loginClient;
    }
}
