package e.a;

public class d0 implements e.a.s0.u.c_2.a
{
    public final c0 a;


    /**
     * Keeps the given cache in a final field.
     */
    public d0( c0 cache )
    {
        this.a = cache;
    }
}
