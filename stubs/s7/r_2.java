/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package s7;

public class r_2 {
    public r_2(v7.d_2 a0, v7.d_2 a1, v7.d_2 a2, v7.d_2 a3, s7.o_2 a4, s7.o_2 a5, ki.a_2 a6) { }
}
