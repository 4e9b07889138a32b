package ng.jiji.db;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Runs operations on a database with reads and writes kept apart: any number of reads run
 * together, a write runs alone. The lock belongs to the database file, so separate instances
 * over the same database also wait for each other.
 */
public class BaseDBOperable<DB extends BaseDB> {

    public interface ReadOperation<DB, R> {
        R run(DB db) throws Exception;
    }

    public interface WriteOperation<DB> {
        void run(DB db) throws Exception;
    }

    private static final Map<String, ReadWriteLock> LOCKS = new HashMap<>();

    private final DB db;
    private final ReadWriteLock lock;

    public BaseDBOperable(DB db) {
        this.db = db;
        synchronized (LOCKS) {
            String key = db.getDatabaseName() != null ? db.getDatabaseName() : db.getClass().getName();
            ReadWriteLock found = LOCKS.get(key);
            if (found == null) {
                found = new ReentrantReadWriteLock();
                LOCKS.put(key, found);
            }
            this.lock = found;
        }
    }

    protected <R> R performReadOperation(ReadOperation<DB, R> operation) throws Exception {
        lock.readLock().lock();
        try {
            return operation.run(db);
        } finally {
            lock.readLock().unlock();
        }
    }

    protected void performWriteOperation(WriteOperation<DB> operation) throws Exception {
        lock.writeLock().lock();
        try {
            operation.run(db);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
