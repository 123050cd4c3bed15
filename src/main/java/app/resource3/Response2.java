package app.resource3;

public final class Response2<T> {
    public T value;
    public Throwable error;
    public int status;

    public Response2(T value) {
        this.value = value;
    }

    /**
     * Status -1 marks failure; the value constructor leaves status at 0.
     */
    public Response2(Throwable error) {
        this.status = -1;
        this.error = error;
    }
}
