package valvonix;

public class LangLa_iw {
    public short a;
}
