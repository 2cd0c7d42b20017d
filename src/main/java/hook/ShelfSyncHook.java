package hook;

import HookSupport.ErrorLogger;

import app.hook.HookSettings;
import app.shelf.task.BookSaveLambda;
import app.shelf.task.CoroutineHolder;
import app.shelf.task.ShelfAddLambda;
import app.shelf.task.ShelfListLambda;

import cn.melberia.qdds.model.Book;
import cn.melberia.qdds.model.ReadingRecord;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedBridge;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonUtils;

import org.koin.java.KoinJavaComponent;
import org.luckypray.dexkit.DexKitBridge;
import org.luckypray.dexkit.query.matchers.MethodMatcher;

/**
 * Shelf sync: finds the reader's book and reading-record classes (those with the fields of Book and ReadingRecord) and
 * its shelf methods that take a user id with a list of books (add), a list of records (the shelf list) or a book
 * (save), and after each call launches the matching book API call for that user.
 */
public final class ShelfSyncHook extends BaseHook {
    public static final int ADD_BOOKS = 0;
    public static final int SHELF_LIST = 1;
    public static final int SAVE_BOOK = 2;

    public final String packageName;
    public final List<Method> methods = new ArrayList<>();
    public final List<Integer> kinds = new ArrayList<>();

    public ShelfSyncHook(ClassLoader classLoader, DexKitBridge dexKitBridge, String packageName) {
        super(classLoader, dexKitBridge);
        this.packageName = packageName;
    }

    @Override
    public void init() {
        try {
            Class<?> book = findClassLike(packageName, Book.class);
            Class<?> record = findClassLike(packageName, ReadingRecord.class);
            for (Method method : findMethods(packageName, MethodMatcher.create().paramTypes(int.class, ArrayList.class))) {
                Type list = method.getGenericParameterTypes()[1];
                Type element = list instanceof ParameterizedType ? ((ParameterizedType) list).getActualTypeArguments()[0] : null;
                if (element != null && element == book) {
                    methods.add(method);
                    kinds.add(ADD_BOOKS);
                } else if (element != null && element == record) {
                    methods.add(method);
                    kinds.add(SHELF_LIST);
                }
            }
            if (book != null) {
                for (Method method : findMethods(packageName, MethodMatcher.create().paramTypes(int.class, book))) {
                    methods.add(method);
                    kinds.add(SAVE_BOOK);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void hook() {
        for (int i = 0; i < methods.size(); i++) {
            XposedBridge.hookMethod(methods.get(i), new Sync(kinds.get(i)));
        }
    }

    /** The reader's objects as the module's model, field by field. */
    static ArrayList<Object> asModels(List<?> readerObjects, Class<?> model) {
        ArrayList<Object> models = new ArrayList<>();
        for (Object readerObject : readerObjects) {
            models.add(JsonUtils.fromJson(model, JsonUtils.toJson(readerObject)));
        }
        return models;
    }

    /** After the reader's shelf call: the user becomes the current one and the book API call is launched. */
    public static final class Sync extends XC_MethodHook {
        public final int kind;

        public Sync(int kind) {
            this.kind = kind;
        }

        @Override
        protected void afterHookedMethod(MethodHookParam param) {
            try {
                HookSettings.userId = (Integer) param.args[0];
                CoroutineHolder holder = (CoroutineHolder) KoinJavaComponent.get(CoroutineHolder.class);
                switch (kind) {
                    case ADD_BOOKS:
                        holder.launch(new ShelfAddLambda(asModels((List<?>) param.args[1], Book.class), null));
                        break;
                    case SHELF_LIST:
                        holder.launch(new ShelfListLambda(asModels((List<?>) param.args[1], ReadingRecord.class), null));
                        break;
                    default:
                        holder.launch(new BookSaveLambda((Book) asModels(List.of(param.args[1]), Book.class).get(0), null));
                        break;
                }
            } catch (Throwable t) {
                ErrorLogger.logError(new StringBuilder(), param.method, t);
            }
        }
    }
}
