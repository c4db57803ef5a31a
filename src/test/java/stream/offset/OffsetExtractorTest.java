/*
 * Checks two wrappers that move stream positions by a fixed offset. OffsetExtractorInput reports
 * the wrapped i_2's positions minus the offset and passes every read and skip straight through.
 * OffsetSeekMap hands p and c on to the wrapped j_2, but wraps any t_2 given to k so that its seek
 * points come back shifted. Both tests build their collaborators with fake, so they check returned
 * values and also the exact order of logged calls.
 */
package stream.offset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import g5.i_2;
import g5.j_2;
import g5.t_2;
import g5.u_2;
import g5.v;
import org.junit.Test;

public class OffsetExtractorTest {
    private final List<String> calls = new ArrayList<>();
    private final byte[] buffer = new byte[8];
    /**
     * Holds the arguments of the most recent proxied call and is overwritten on every call; the
     * seek-map test reads the t_2 handed on through k from here.
     */
    private Object[] last;

    /** A fake that answers from the map and records each call with its arguments. */
    private <T> T fake(Class<T> type, Map<String, Object> answers) {
        // The handler returns the map's answer for the method name, or null for any name not in
        // the map. Proxy then throws NullPointerException when that method returns a primitive, so
        // every primitive getter a test calls needs an entry.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            last = args;
            // Arguments are shown as buf for the shared buffer, as their text for numbers and
            // booleans, and as ? otherwise, so k(?) means an object argument. A call with no
            // arguments gets no parentheses.
            calls.add(m.getName() + (args == null ? "" : Arrays.stream(args)
                    .map(a -> a == buffer ? "buf" : a instanceof Number || a instanceof Boolean ? a.toString() : "?")
                    .collect(Collectors.joining(",", "(", ")"))));
            return answers.get(m.getName());
        }));
    }

    @Test
    public void inputShiftsPositionsAndForwardsReads() throws Exception {
        i_2 base = fake(i_2.class, Map.of("q", 1500L, "a", 3000L, "u", 1200L, "h", 7, "b", -1, "d", 3,
                "e", true, "p", false, "n", true));
        // With these answers 1201 must fail while 1000 passes; of the three positions, only u, at
        // 1200, lies between them.
        assertThrows(IllegalArgumentException.class, () -> new OffsetExtractorInput(base, 1201));
        OffsetExtractorInput input = new OffsetExtractorInput(base, 1000);
        // Drops whatever the constructor asked of base, so the list checked below holds only calls
        // made through input.
        calls.clear();
        // Each position is the fake's answer less the offset: 1500 − 1000 = 500, 3000 − 1000 =
        // 2000 and 1200 − 1000 = 200.
        assertEquals(500, input.q());
        assertEquals(2000, input.a());
        assertEquals(200, input.u());
        assertEquals(7, input.h(buffer, 1, 2));
        assertEquals(-1, input.b(buffer, 0, 8));
        assertEquals(3, input.d(4));
        assertTrue(input.e(buffer, 2, 3, true));
        assertFalse(input.p(buffer, 0, 1, false));
        assertTrue(input.n(5, true));
        input.readFully(buffer, 0, 8);
        input.s(buffer, 3, 4);
        input.k(6);
        input.t(9);
        input.j();
        // One entry per call, in order and with the same arguments, shows that each read and skip
        // reaches base once and unshifted.
        assertEquals(List.of("q", "a", "u", "h(buf,1,2)", "b(buf,0,8)", "d(4)", "e(buf,2,3,true)",
                "p(buf,0,1,false)", "n(5,true)", "readFully(buf,0,8)", "s(buf,3,4)", "k(6)", "t(9)", "j"), calls);
    }

    @Test
    public void seekMapShiftsPositionsAndKeepsTimes() {
        v track = fake(v.class, Map.of());
        t_2 map = fake(t_2.class, Map.of("f", true, "j", 9000L,
                "i", new t_2.a_2(new u_2(40, 200), new u_2(50, 300))));
        // The wrapped j_2 answers p with track, so the very same object must come back.
        OffsetSeekMap output = new OffsetSeekMap(1000, fake(j_2.class, Map.of("p", track)));
        assertSame(track, output.p(3, 2));
        output.c();
        output.k(map);
        // k must have been forwarded with a new t_2 wrapping map; the fake captured it as the last
        // call's first argument.
        t_2 shifted = (t_2) last[0];
        assertTrue(shifted.f());
        assertEquals(9000, shifted.j());
        t_2.a_2 points = shifted.i(45);
        // Each point keeps its first value and gains the 1000 offset on its second, so 200 becomes
        // 1200 and 300 becomes 1300; the query 45 reaches map unchanged.
        assertEquals(40, points.a.a);
        assertEquals(1200, points.a.b);
        assertEquals(50, points.b.a);
        assertEquals(1300, points.b.b);
        // f, j and i(45) come after k(?), so the wrapper asks map only when it is itself queried,
        // not when it is built.
        assertEquals(List.of("p(3,2)", "c", "k(?)", "f", "j", "i(45)"), calls);
    }
}
