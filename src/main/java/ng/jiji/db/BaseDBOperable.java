package ng.jiji.db;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Runs operations on a database one at a time, reads as well as writes: a database such as
 * ChatsDB closes its connection at the end of each read, which would close it under a read
 * running beside it. The lock belongs to the database file, so separate instances over the same
 * database also wait for each other.
 */
public class BaseDBOperable<DB extends BaseDB> {

    public interface ReadOperation<DB, R> {
        R run(DB db) throws Exception;
    }

    public interface WriteOperation<DB> {
        void run(DB db) throws Exception;
    }

    private static final Map<String, Lock> LOCKS = new HashMap<>();

    private final DB db;
    private final Lock lock;

    public BaseDBOperable(DB db) {
        this.db = db;
        synchronized (LOCKS) {
            String key = db.getDatabaseName() != null ? db.getDatabaseName() : db.getClass().getName();
            Lock found = LOCKS.get(key);
            if (found == null) {
                found = new ReentrantLock();
                LOCKS.put(key, found);
            }
            this.lock = found;
        }
    }

    protected <R> R performReadOperation(ReadOperation<DB, R> operation) throws Exception {
        lock.lock();
        try {
            return operation.run(db);
        } finally {
            lock.unlock();
        }
    }

    protected void performWriteOperation(WriteOperation<DB> operation) throws Exception {
        lock.lock();
        try {
            operation.run(db);
        } finally {
            lock.unlock();
        }
    }
}
