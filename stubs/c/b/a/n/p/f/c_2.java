// Stand-in for Glide's obfuscated GifDrawable; only used as the type of a GIF request.
package c.b.a.n.p.f;

public class c_2 {
}
