// Stand-in for the navigation tutorial library's sequence (short name f_2): the steps to show
// one at a time, the default pointer, and how the user moves on to the next step.
package g.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class f_2 {

    public enum a_2 {
        Overlay
    }

    final List<g.a.a_2> steps;
    final d_2 pointer;
    final a_2 continueMethod;

    private f_2(b_2 builder) {
        this.steps = new ArrayList<>(builder.steps);
        this.pointer = builder.pointer;
        this.continueMethod = builder.continueMethod;
    }

    public static class b_2 {

        private final List<g.a.a_2> steps = new ArrayList<>();
        private d_2 pointer;
        private a_2 continueMethod = a_2.Overlay;

        public b_2 a(g.a.a_2... steps) {
            Collections.addAll(this.steps, steps);
            return this;
        }

        public b_2 a(d_2 pointer) {
            this.pointer = pointer;
            return this;
        }

        public b_2 a(a_2 continueMethod) {
            this.continueMethod = continueMethod;
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
