package y0;

public interface i0_2 extends DelegatableNode {

    Object culetine(Object value);
}
