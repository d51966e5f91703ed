package global.util;

import java.io.Serializable;

/**
 * The chosen dataset's key, table and requesting server, held by Authentication in the session.
 */
public class DatasetParameter implements Serializable {
    private static final long serialVersionUID = 1L;

    protected int datasetKey;
    protected DataTable dt;
    protected String request_server;

    public DatasetParameter(int datasetKey, DataTable dt, String request_server) {
        set(datasetKey, dt, request_server);
    }

    public void set(int datasetKey, DataTable dt, String request_server) {
        this.datasetKey = datasetKey;
        this.dt = dt;
        this.request_server = request_server;
    }
}
