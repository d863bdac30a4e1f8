// Stand-in for a library serial executor's task wrapper (obfuscated N1.t_2, not served here):
// DispatchTask calls a() after each runnable, where the real one schedules the next queued task.
package N1;

public class t_2 {
    public void a() {
    }
}
