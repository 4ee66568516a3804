// Stand-in for the host interpreter's own sci.impl.types.ICustomType, which the host hands in at run
// time. It holds only the four members that the adapters implement, so that they build and run here.
package sci.impl.types;

public interface ICustomType {
Object getMethods();
Object getInterfaces();
Object getProtocols();
Object getFields();
}
