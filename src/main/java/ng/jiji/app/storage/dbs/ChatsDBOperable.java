package ng.jiji.app.storage.dbs;

import ng.jiji.app.JijiApp;
import ng.jiji.db.BaseDBOperable;

/**
 * The chats database with its reads and writes kept apart (see BaseDBOperable).
 */
public class ChatsDBOperable extends BaseDBOperable<ChatsDB> {

    public ChatsDBOperable() {
        super(new ChatsDB(JijiApp.app()));
    }

    public <R> R read(ReadOperation<ChatsDB, R> operation) throws Exception {
        return performReadOperation(operation);
    }

    public void write(WriteOperation<ChatsDB> operation) throws Exception {
        performWriteOperation(operation);
    }
}
