// Stand-in for the Meta mediation adapter's FacebookAdFactory (makes the Audience Network ad objects).
package adfactory;

public class AdFactory {
}
