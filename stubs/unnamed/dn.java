package unnamed;

// Stand-in for the ad SDK's ad listener (not the real SDK): a() closed, b() failed, c() opened, d() loaded.
public class dn {

    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
