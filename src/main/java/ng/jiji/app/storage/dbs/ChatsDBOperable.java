package ng.jiji.app.storage.dbs;

import ng.jiji.app.JijiApp;
import ng.jiji.db.BaseDBOperable;

/**
 * The chats database with its reads and writes kept apart (see BaseDBOperable). The chat model
 * calls these as plain cache reads and writes: a failed read gives null, a failed write is logged.
 */
public class ChatsDBOperable extends BaseDBOperable<ChatsDB> {

    public ChatsDBOperable() {
        super(new ChatsDB(JijiApp.app()));
    }

    public <R> R read(ReadOperation<ChatsDB, R> operation) {
        try {
            return performReadOperation(operation);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void write(WriteOperation<ChatsDB> operation) {
        try {
            performWriteOperation(operation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
