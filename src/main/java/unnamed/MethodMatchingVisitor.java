package unnamed;

public final class MethodMatchingVisitor extends xw
{

    public MethodMatchingVisitor(b5 owner)
    {
        super(uo1.b, null);
        visitor = owner;
    }

    @Override
    public final sh1 visitMethod(int access, String name, String descriptor, String signature, String exceptions[])
    {
        // Returns a visitor only for the method whose name and descriptor both match. All other
        // methods are skipped by returning null.
        return visitor.m.a.Q().equals(name) && visitor.m.a.G0().equals(descriptor) ? new y4(visitor, visitor.c) : null;
    }

    public final b5 visitor;
}
