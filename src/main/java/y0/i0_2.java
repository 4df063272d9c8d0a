package y0;

public interface i0_2 extends m_2 {

    Object culetine(Object value);
}
