// Stand-in for the start-up service's completion event, which nothing here holds.
package f3;

public class Event {
}
