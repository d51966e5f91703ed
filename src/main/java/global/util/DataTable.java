package global.util;

import java.io.Serializable;

/**
 * The dataset table that Authentication.setDataset hands on to DatasetParameter. Nothing in this
 * library calls a member of it, so it has none.
 */
public class DataTable implements Serializable {
    private static final long serialVersionUID = 1L;
}
