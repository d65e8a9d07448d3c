package unnamed;

public enum ProtoDefaults implements RequestComponent {
    INSTANCE;

    public final ParameterList2 defaultSettings;

    @Override
    public final RequestFactory createSystem(RequestTarget data) {
        return new ConstructorRequestFactory(data.type);
    }

    @Override
    public final RequestDefinition applyDefaults(RequestDefinition existing) {
        return existing;
    }

    ProtoDefaults() {
        MemberList members = Config.ROOT.getMembers();
        MemberMatcher matcher = MemberKind.CONSTRUCTOR.matcher;
        FilterableList filtered = (FilterableList) (MemberList) ((FilterableList) members).filter(matcher);
        this.defaultSettings = (ParameterList2) filtered.getOnly();
    }
}
