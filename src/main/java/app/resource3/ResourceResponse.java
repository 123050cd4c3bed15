package app.resource3;

public final class ResourceResponse<T> {
    public T value;
    public Throwable error;
    public int status;

    public ResourceResponse(T value) {
        this.value = value;
    }

    /**
     * Status -1 marks failure; the value constructor leaves status at 0.
     */
    public ResourceResponse(Throwable error) {
        this.status = -1;
        this.error = error;
    }
}
